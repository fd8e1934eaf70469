/*
 * Feeds scripted input to StringsDummyApp.main through swapped System.in and System.out. It then
 * checks that each printed line equals the entry, at a given index, of the app's private static
 * strings array, read by reflection.
 */
package sample.string;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StringsDummyAppTest {

    // A line that is no command shows the menu again; an empty line runs the first command and exits.
    @Test
    public void otherLineShowsMenuAgainThenFirstCommandAndExit() throws Exception {
        assertEquals(expected(0, 2, 3, 4, 5, 6, 2, 3, 4, 5, 6, 11, 12, 13), run("x\n\n"));
    }

    // Input that ends before the exit command ends the program without a crash.
    @Test
    public void endOfInputEndsProgram() throws Exception {
        assertEquals(expected(0, 2, 3, 4, 5, 6, 2, 3, 4, 5, 6), run("x\n"));
    }

    private static List<String> run(String input) throws Exception {
        // The original streams are saved and restored in finally, so a failing main does not leave
        // later tests on the fake streams.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(buf, true, "UTF-8"));
            StringsDummyApp.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        String printed = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        // \\R matches any line break, and limit -1 keeps the trailing empty string after a final
        // break.
        return Arrays.asList(printed.split("\\R", -1));
    }

    private static List<String> expected(int... indices) throws Exception {
        Field field = StringsDummyApp.class.getDeclaredField("strings");
        field.setAccessible(true);
        // The field is static, so get takes null as its instance.
        String[] strings = (String[]) field.get(null);
        List<String> expected = new ArrayList<>();
        for (int i : indices) {
            expected.add(String.valueOf(strings[i]));
        }
        expected.add(""); // after the last line break
        return expected;
    }
}
