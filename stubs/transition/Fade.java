// Stand-in for transition.Fade = androidx.transition.Fade (unserved): mode 1 fades in, 2 fades out.
package transition;

public class Fade extends Transition {
    public final int mode;

    public Fade(int mode) {
        this.mode = mode;
    }
}
