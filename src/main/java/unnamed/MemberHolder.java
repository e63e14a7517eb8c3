/*
 * Lets an implementer supply a MemberDescriptor through toDescriptor.
 */
package unnamed;

public interface MemberHolder {
    MemberDescriptor toDescriptor();
}
