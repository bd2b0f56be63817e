/*
 * Prints the app's build identity, then reads each consecutive pair of arguments as the name of a
 * class nested in R and a static field in it. Int arrays print as bracketed lists. A trailing
 * unpaired argument is ignored.
 */
import car.sports.business.tech.BuildConfig;
import car.sports.business.tech.R;

/** Prints the build identity, then looks up each TYPE NAME pair in R as a caller would. */
public class ResourceLookup {
    public static void main(String[] args) {
        System.out.println(BuildConfig.APPLICATION_ID + " " + BuildConfig.VERSION_CODE + " " + BuildConfig.BUILD_TYPE);
        for (int i = 0; i + 1 < args.length; i += 2) {
            String key = args[i] + "/" + args[i + 1];
            try {
                // Nested classes are loaded by R's binary name plus "$" and the type, and
                // get(null) reads the static field.
                Object value = Class.forName(R.class.getName() + "$" + args[i]).getField(args[i + 1]).get(null);
                if (value instanceof int[]) {
                    StringBuilder ids = new StringBuilder();
                    for (int id : (int[]) value) {
                        ids.append(ids.length() == 0 ? "" : ", ").append(hex(id));
                    }
                    System.out.println(key + " = [" + ids + "]");
                } else {
                    // A field that is not an int array is assumed to be a boxed int.
                    System.out.println(key + " = " + hex((Integer) value));
                }
            } catch (ReflectiveOperationException e) {
                // An unknown type or field is reported here rather than stopping the remaining
                // pairs.
                System.out.println(key + ": no such resource");
            }
        }
    }

    private static String hex(int value) {
        // Values above 0xffff get eight padded digits, so 0x7f010000 prints whole while index 3
        // prints as 0x3.
        return String.format(value > 0xffff ? "0x%08x" : "0x%x", value);
    }
}
