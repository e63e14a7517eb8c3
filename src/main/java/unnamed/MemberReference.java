package unnamed;

/**
 * Names one member of a class, and the object it is read on.
 */
public class MemberReference {
    public Object receiver;
    public Class owner;
    public String name;
    public String signature;
    public int flags;

    public MemberReference(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }
}
