/*
 * Holds one static X.b_2 that is built once, when the class loads, from DefaultStyleLambda.
 */
package app.stance.ui;

public abstract class ConstantHolder {
    public static final X.b_2 defaultStyle;

    static {
        DefaultStyleLambda content = DefaultStyleLambda.INSTANCE;
        defaultStyle = new X.b_2(-1724852463, content, false);
    }
}
