/*
 * Checks Ultil's list and url helpers as plain JUnit tests, with no Robolectric runner.
 */
package elvirex.access.fastly.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class UltilTest {
    private static Link link(int id, String url) {
        Link link = new Link();
        link.setId(id);
        link.setLink(url);
        return link;
    }

    @Test
    public void getLinksGivesUrlsOrNullWhenEmpty() {
        assertEquals(List.of("http://a.com"), Ultil.getLinks(List.of(link(1, "http://a.com"))));
        // An empty list gives null, not an empty list.
        assertNull(Ultil.getLinks(List.of()));
    }

    @Test
    public void checkExisted() {
        List<String> links = List.of("https://example.com/page");
        // An empty url counts as existing, as does about:blank; a leading m. on either side still
        // matches the host.
        assertTrue(Ultil.checkExisted(links, ""));
        assertFalse(Ultil.checkExisted(List.of(), "ftp://x"));
        assertTrue(Ultil.checkExisted(links, "about:blank"));
        assertTrue(Ultil.checkExisted(links, "https://m.example.com/"));
        assertTrue(Ultil.checkExisted(List.of("https://m.example.com/"), "https://example.com/"));
        assertFalse(Ultil.checkExisted(links, "https://other.org/"));
    }

    @Test
    public void getId() {
        List<Link> links = List.of(link(4, "a.com"), link(7, "b.com"));
        // Empty url gives -1, a stored host inside the url gives that link's id, no match gives 0,
        // and an error2.html page gives 0 despite its host.
        assertEquals(-1, Ultil.getId("", links));
        assertEquals(7, Ultil.getId("http://b.com/x", links));
        assertEquals(0, Ultil.getId("http://c.com", links));
        assertEquals(0, Ultil.getId("http://b.com/" + Constant.ERROR2, links));
    }

    @Test
    public void getHostProtocolKeepsUnparseableUrl() {
        assertEquals("https://example.com", Ultil.getHost_Protocol("https://example.com/a?b=1"));
        // Text that does not parse as a url comes back unchanged.
        assertEquals("not a url", Ultil.getHost_Protocol("not a url"));
    }

    @Test
    public void randomLinkStaysWithinZeroToMax() {
        // Both ends of 0..max are allowed.
        for (int i = 0; i < 50; i++) {
            int r = Ultil.randomLink(2);
            assertTrue(r >= 0 && r <= 2);
        }
    }
}
