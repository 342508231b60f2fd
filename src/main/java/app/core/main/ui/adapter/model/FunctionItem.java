/*
 * Holds an int icon, a name and a url. The url has a setter but is read only through its public
 * field.
 */
package app.core.main.ui.adapter.model;

// One row of the "my" screen's function list.
public class FunctionItem {
    public int f_icon;
    public String url;
    public String f_name;

    public int getF_icon() {
        return f_icon;
    }

    public void setF_icon(int f_icon) {
        this.f_icon = f_icon;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getF_name() {
        return f_name;
    }

    public void setF_name(String f_name) {
        this.f_name = f_name;
    }
}
