package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The server reply's commands become the typed objects CommReplyReceiver applies.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestBuilderTest {

    @Test
    public void replyBecomesConfigFirstThenOneObjectPerKnownCommand() throws Exception {
        // Four objects: config, the address list, and both a priority and a position parser from
        // banner-priority; "unknown" adds none.
        ArrayList<Object> list = RequestBuilder.parseCommands("{\"command\": {"
                + "\"server-address\": {\"addresses\": [\"h1:80\", \"h2:80\"]},"
                + "\"config\": {\"ret\": 0, \"apid\": \"ap-1\", \"sclid\": 7},"
                + "\"banner-priority\": {\"bpid\": \"bp\", \"profiles\": [], \"zones\": []},"
                + "\"unknown\": {}}}");
        assertEquals(4, list.size());
        // Config comes first in the list even though it is not the first key in the reply.
        RemoteConfig config = (RemoteConfig) list.get(0);
        assertEquals(0, (int) config.getRet());
        assertEquals("ap-1", config.getApid());
        assertEquals(7, config.getSclid());
        boolean address = false, priority = false, position = false;
        for (Object item : list) {
            if (item instanceof AddressResponse) {
                address = ((AddressResponse) item).getAddresses().size() == 2;
            }
            priority |= item instanceof BannerPriorityParser;
            position |= item instanceof BannerPositionParser;
        }
        assertTrue(address && priority && position);
    }

    /** A targeting reply with no pairs: its data is empty, as its own toJson writes it. */
    @Test
    public void targetingWithoutPairsIsRead() throws Exception {
        ArrayList<Object> list = RequestBuilder.parseCommands("{\"command\": {\"config\": {\"ret\": 0},"
                + "\"targeting-current\": {\"ret\": 0, \"data\": \"\"},"
                + "\"targeting-historic\": {\"ret\": 0, \"version\": \"4\", \"data\": \"\"}}}");
        // Relies on current and historic following config at indexes 1 and 2; empty data must
        // parse, not throw.
        assertTrue(((SimpleResponse) list.get(1)).getData().isEmpty());
        assertEquals("4", ((ServerResponse) list.get(2)).getVersion());
        assertTrue(((ServerResponse) list.get(2)).getData().isEmpty());
    }

    @Test(expected = JSONException.class)
    public void replyWithoutConfigIsRejected() throws Exception {
        // A reply without a config command throws, even when other commands are present.
        RequestBuilder.parseCommands("{\"command\": {\"search\": {\"ret\": 0}}}");
    }

    @Test(expected = JSONException.class)
    public void commandThatIsNotAnObjectEndsTheParse() throws Exception {
        // A string where an object is expected aborts the whole parse instead of skipping that
        // command.
        RequestBuilder.parseCommands("{\"command\": {\"config\": {\"ret\": 0}, \"referral\": \"yes\"}}");
    }
}
