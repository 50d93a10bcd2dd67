/*
 * Contract for finding, saving and deleting a TaskExtras by page id.
 */
package app.download4;

public interface PageStore {
    TaskExtras findPage(String pageId);

    void savePage(TaskExtras taskExtras);

    void deletePage(String pageId);
}
