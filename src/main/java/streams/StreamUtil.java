package streams;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads streams whole.
 */
public class StreamUtil {
    public static String readToString(InputStream input, Charset charset) throws IOException {
        try (InputStream in = input) {
            return new String(in.readAllBytes(), charset);
        }
    }
}
