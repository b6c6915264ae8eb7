/*
 * Calls the Kotlin function values on ListTransform and JoinFormatter through invoke and compares
 * the strings they return: a parity label, three joiners with their own separators, and two
 * mappers.
 */
package app;

import static org.junit.Assert.assertEquals;

import app.menu.ListTransform;
import app.referrer.JoinFormatter;

import kotlin.Pair;

import java.util.Arrays;

import org.junit.Test;

public class ValueMappingTest {
    @Test
    public void parityLabelKeepsEvenAndRepeatsFirstAndLastCharOfOdd() {
        assertEquals("42", ListTransform.parityLabel.invoke(42));
        assertEquals("1717", ListTransform.parityLabel.invoke(17));
        // -3 counts as odd too, so its label is its text, minus sign included, written twice; even
        // 42 stays as it is.
        assertEquals("-3-3", ListTransform.parityLabel.invoke(-3));
    }

    @Test
    public void joinersUseTheirSeparators() {
        assertEquals("1, 2, 3", ListTransform.joinComma.invoke(Arrays.asList(1, 2, 3)));
        assertEquals("a:b:c", JoinFormatter.colonJoinerThird.invoke(Arrays.asList("a", "b", "c")));
        assertEquals("a>b>c", JoinFormatter.arrowJoinerThird.invoke(Arrays.asList("a", "b", "c")));
    }

    @Test
    public void mappersPassStringsAndJoinCharPairs() {
        assertEquals("same", JoinFormatter.identityStringMapper.invoke("same"));
        // The Pair's two chars come out joined by a colon.
        assertEquals("x:y", JoinFormatter.charPairMapper.invoke(new Pair('x', 'y')));
    }
}
