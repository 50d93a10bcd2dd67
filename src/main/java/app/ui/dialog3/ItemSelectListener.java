package app.ui.dialog3;

/**
 * The wheel picker calls this only with a non-null item.
 */
public interface ItemSelectListener {
    /**
     * 选择事件
     *
     * @param item 被选择的具体项目
     */
    void onItemSelected(String item);
}
