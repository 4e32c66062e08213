// Stand-in for the stringfunctions library. Its build hides its members' names; the two that pages
// calls each give back their argument without the white space around it.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
    public String _initialize(BA ba) {
        return "";
    }

    public String _vvvv3(String text) {
        return text.trim();
    }

    public String _vvvvvvv4(String text) {
        return text.trim();
    }
}
