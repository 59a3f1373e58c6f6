package clubapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The members, seeded from member.json: the signed-in member's profile (the membership card) and
 * the club's other members, all or one member group's (the member picker).
 */
final class MemberApi {

    private MemberApi() {
    }

    static void register(ClubApiStub stub) {
        JsonArray members = stub.seed("member.json", JsonObject.class).getAsJsonArray("members");
        stub.route("GET", "/golfers/(\\d+)/profile", call -> find(members, call.intGroup(1)));
        stub.route("GET", "/golfers/(\\d+)/members", call -> {
            int golferId = find(members, call.intGroup(1)).get("golfer_id").getAsInt();
            int groupId = Integer.parseInt(call.query("member_group_id", "0"));
            JsonArray result = new JsonArray();
            for (JsonElement element : members) {
                JsonObject member = element.getAsJsonObject();
                if (member.get("golfer_id").getAsInt() != golferId
                        && (groupId == 0 || member.getAsJsonArray("member_group_ids").contains(new JsonPrimitive(groupId)))) {
                    result.add(member);
                }
            }
            return result;
        });
    }

    private static JsonObject find(JsonArray members, int golferId) {
        for (JsonElement element : members) {
            if (element.getAsJsonObject().get("golfer_id").getAsInt() == golferId) {
                return element.getAsJsonObject();
            }
        }
        throw new ClubApiStub.Failure(404, "no member " + golferId);
    }
}
