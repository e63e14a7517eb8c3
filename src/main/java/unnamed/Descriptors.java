/*
 * Copies a MemberReference's owner class name, name and signature into a MemberDescriptor.
 */
package unnamed;

public final class Descriptors {
    public static MemberDescriptor describe(MemberReference member) {
        return new MemberDescriptor(member.owner.getName(), member.name, member.signature);
    }
}
