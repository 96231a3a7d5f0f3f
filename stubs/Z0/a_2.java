package Z0;

/** Stand-in for the image slider's SlideModel: one slide, by its image URL. */
public class a_2 {
    public final String a;

    public a_2(String a) {
        this.a = a;
    }
}
