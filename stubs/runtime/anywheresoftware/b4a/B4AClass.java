// Stand-in for the B4A runtime's B4AClass: a class module's instance and the BA it runs in.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        public boolean IsInitialized() {
            return ba != null;
        }

        /** The BA of the activity now showing for the module that initialized this instance. */
        public BA getActivityBA() {
            BA current = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
            return current == null ? ba : current;
        }
    }
}
