// Stand-in for androidx.databinding.library.R (databinding-runtime, not served): the tag keys the
// runtime uses are the ids of the same names in the app's resources (the generated bindings set
// com.kakao.playball.R.id.dataBinding themselves); read once, 0 while the app has no such id.
package androidx.databinding.library;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int dataBinding = appId("dataBinding");
        public static final int textWatcher = appId("textWatcher");

        private id() {
        }
    }

    private static int appId(String name) {
        try {
            return Class.forName("com.kakao.playball.R$id").getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
