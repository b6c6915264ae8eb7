package cache;

import fonts.TypefaceResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Consumer;

/**
 * The replies waiting on a font load, by its key.
 */
public final class RequestQueue extends HashMap<String, ArrayList<Consumer<TypefaceResult>>> {
}
