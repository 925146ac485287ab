package unnamed;

/**
 * An enum value with its protobuf number.
 */
public interface ProtoEnum {
    int getNumber();
}
