/*
 * Extends MemberReference with the MemberHolder contract, passing all constructor arguments up and
 * building descriptors through Descriptors.describe.
 */
package unnamed;

public abstract class AbstractMemberHolder
extends MemberReference
implements MemberHolder {
    public AbstractMemberHolder(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public MemberDescriptor toDescriptor() {
        return Descriptors.describe(this);
    }
}
