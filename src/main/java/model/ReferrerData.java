package model;

import java.util.Arrays;
import java.util.List;

/**
 * The fixed lists that the referrer, link and advertising-id steps work through.
 */
public final class ReferrerData {
    public final List<Integer> numbers = Arrays.asList(12, 25, 36, 48, 50, 63, 72, 81, 96);
    public final List<String> fruits = Arrays.asList("apple", "banana", "cherry", "date", "elderberry", "fig", "grape");
    public final List<String> colors = Arrays.asList("red", "green", "blue", "yellow", "purple", "orange", "beige");
    public final List<String> texts = Arrays.asList("hello world", "good morning", "see you soon");
    public final List<String> entries = Arrays.asList("apple|red", "banana|yellow", "cherry|red", "plum>sweet>dark");
}
