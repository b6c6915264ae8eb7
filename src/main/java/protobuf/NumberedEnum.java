package protobuf;

/**
 * An enum written as its own wire number rather than its ordinal.
 */
public interface NumberedEnum {
    int getNumber();
}
