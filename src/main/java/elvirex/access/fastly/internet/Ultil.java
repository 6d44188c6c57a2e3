/*
 * Static helpers over Link lists and URL strings, used for picking a random index, comparing hosts
 * and looking up stored ids.
 */
package elvirex.access.fastly.internet;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Ultil {
    /**
     * Returns 0 to max inclusive; max must be at least 0, since nextInt rejects a bound below 1.
     */
    public static int randomLink(int max) {
        return new Random().nextInt(max + 1);
    }



    /**
     * Returns null, not an empty list, when the input is null or empty.
     */
    public static List<String> getLinks(List<Link> links) {
        List<String> list = null;
        if (links != null && links.size() >= 1) {
            list = new ArrayList<>();
            for (Link link : links) {
                list.add(link.getLink());
            }
        }
        return list;
    }


    public static boolean checkExisted(List<String> links, String url) {
        if (url == null || url.isEmpty()) return true;
        if (links == null || links.isEmpty()) return false;

        if (!url.startsWith("http")) return true;
        for (String existedLink : links) {
            if (existedLink.contains(getHost(url)) || url.contains(getHost(existedLink))) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns -1 for empty input, 0 when no stored link appears in newLink or newLink ends with
     * Constant.ERROR2, else the first matching link's id.
     */
    public static int getId(String newLink, List<Link> list) {
        if (newLink == null || newLink.isEmpty() || list == null || list.size() < 1) {
            return -1;
        } else {
            Link link;
            for (int i = 0; i < list.size(); i++) {
                link = list.get(i);
                if (newLink.trim().contains(link.getLink().trim()) && !newLink.endsWith(Constant.ERROR2)) {
                    return link.getId();
                }
            }
            return 0;
        }
    }



    public static String getHost_Protocol(String url) {
        try {
            URL u = new URL(url);
            return u.getProtocol() + "://" + u.getHost();
        }
        catch(Exception e) {
            return url;
        }
    }

    private static String getHost(String url) {
        try {
            URL u = new URL(url);
            return u.getHost();
        }
        catch(Exception e) {
            return url;
        }
    }

    public static void deleteLink(SQLHelper sqlhelp, Link link) {
        sqlhelp.deleteLink(link);
    }
}
