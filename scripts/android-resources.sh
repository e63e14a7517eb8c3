#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path, and
# makes R and the resource package (target/app-res.apk) with Debian's aapt for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
manifest=$top/src/main/AndroidManifest.xml
package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)

rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/classes target/generated-sources/r target/test-classes/com/android/tools
res_args=() extra=()
for aar in target/aars/*.aar; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 reads no <id name="x"/> of aapt2.
    find "$dir/res" -path '*/values*' -name '*.xml' \
      -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
rm -rf target/classes/module-info.class target/classes/META-INF/versions

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" -A src/main/assets \
  -J target/generated-sources/r --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -F target/app-res.apk

cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$manifest
android_resource_apk=$top/target/app-res.apk
android_custom_package=$package
EOF
