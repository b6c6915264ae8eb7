/*
 * Checks that TieBreakComparator sorts by a base comparator and, among items the base calls equal,
 * by a second rule chosen by an integer kind: kind 0 orders Book objects by title in reverse, and
 * kind 1 orders strings by length.
 */
package app.web;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TieBreakComparatorTest {
    @Test
    public void booksTiedByTheBaseAreOrderedByTitleInReverse() {
        ComparatorLambda byAuthorLength = new ComparatorLambda(0) {
            @Override
            public int compare(Object first, Object second) {
                return Integer.compare(((Book) first).author.length(), ((Book) second).author.length());
            }
        };
        Book alpha = new Book(2001, 100, "Alpha", "Ann");
        Book beta = new Book(2002, 200, "Beta", "Bob");
        Book gamma = new Book(2003, 300, "Gamma", "Jo");
        List<Book> books = new ArrayList<>(Arrays.asList(alpha, beta, gamma));
        // Jo has length 2, so Gamma comes first. Ann and Bob tie at 3, and reversed title order
        // puts Beta before Alpha.
        books.sort(new TieBreakComparator(byAuthorLength, 0));
        assertEquals(Arrays.asList(gamma, beta, alpha), books);
    }

    @Test
    public void stringsTiedByTheBaseAreOrderedByLength() {
        ComparatorLambda byFirstChar = new ComparatorLambda(0) {
            @Override
            public int compare(Object first, Object second) {
                return Character.compare(((String) first).charAt(0), ((String) second).charAt(0));
            }
        };
        List<String> words = new ArrayList<>(Arrays.asList("abc", "b", "ab"));
        // "ab" and "abc" share 'a', so length puts "ab" (2) before "abc" (3). "b" comes after both
        // on its first character alone.
        words.sort(new TieBreakComparator(byFirstChar, 1));
        assertEquals(Arrays.asList("ab", "abc", "b"), words);
    }
}
