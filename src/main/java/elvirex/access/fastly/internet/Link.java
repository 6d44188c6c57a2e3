/*
 * Holds one history entry: the row id and url that SQLHelper.saveDB stores and getAllLinks
 * returns.
 */
package elvirex.access.fastly.internet;

public class Link {
    private int id;
    private String link;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
