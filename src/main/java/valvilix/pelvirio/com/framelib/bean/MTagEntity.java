package valvilix.pelvirio.com.framelib.bean;

/**
 * A selectable text tag, as shown in a flow layout.
 */
public class MTagEntity {
    private String text;
    private boolean checked;

    public MTagEntity(String text, boolean checked) {
        this.text = text;
        this.checked = checked;
    }

    public String getText() {
        return text;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
