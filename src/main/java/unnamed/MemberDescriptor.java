package unnamed;

/**
 * Describes a member by its owner's class name, its name and its signature.
 */
public class MemberDescriptor {
    public String owner;
    public String name;
    public String signature;

    public MemberDescriptor(String owner, String name, String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
