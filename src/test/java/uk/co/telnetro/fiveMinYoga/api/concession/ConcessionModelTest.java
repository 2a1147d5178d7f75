/*
 * Builds a free concession application with a plus sign in both addresses, splits getBody's result
 * into a query map decoded the way a server would, and checks both addresses come back as typed.
 */
package uk.co.telnetro.fiveMinYoga.api.concession;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The free application's query, as the server decodes it. */
public class ConcessionModelTest {

    @Test
    public void emailsWithAPlusReachTheServerAsTyped() {
        final ConcessionModel.Builder builder = new ConcessionModel.Builder();
        builder.setEmailAddress("ana+yoga@example.org");
        builder.setBenefits("Classes");
        builder.setReason("Student");
        builder.setFairPrice("1");
        final Map<String, String> query = new HashMap<>();
        // substring(1) drops the leading character before the pairs; URLDecoder turns an unescaped
        // + into a space, so a + sent raw would come back as a space and fail the checks below.
        for (String pair : builder.buildAsFree().getBody("uid", "ana+account@example.org", "en").substring(1).split("&")) {
            query.put(pair.split("=")[0], URLDecoder.decode(pair.split("=")[1], StandardCharsets.UTF_8));
        }
        assertEquals("ana+yoga@example.org", query.get("applicationEmail"));
        assertEquals("ana+account@example.org", query.get("accountEmail"));
    }
}
