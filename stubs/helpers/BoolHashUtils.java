// Facade: helpers.BoolHashUtils is R8's synthetic outlines of data-class hashCode/toString steps
// (app/theme): mixLong/mixFloat fold one field into the hash, appendAndBuild ends a toString; updateKeyHash is
// the Layout body's compositeKeyHash update, the outline b.b_2.s stands for.
package helpers;

public final class BoolHashUtils {
    private BoolHashUtils() {
    }

    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int mixFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static String appendAndBuild(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static void updateKeyHash(int hash, P.m_2 composer, int value, kotlin.jvm.functions.Function2<?, ?, ?> setter) {
        b.b_2.s(hash, composer, value, setter);
    }
}
