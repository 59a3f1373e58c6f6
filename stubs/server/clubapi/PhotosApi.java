package clubapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

/**
 * Photo albums: an album's photos page by page with the member's like on each, the like update,
 * and the images, which a link fetches with the signed query (the page's "cookies") instead of
 * the API headers. Album 0 is the member's favourites. Seeded from photos.json.
 */
final class PhotosApi {

    private final Map<Integer, List<JsonObject>> albums = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> photos = new LinkedHashMap<>();
    private final Map<Integer, Set<String>> likes = new LinkedHashMap<>();

    private PhotosApi(JsonObject seed) {
        for (JsonElement albumElement : seed.getAsJsonArray("albums")) {
            JsonObject album = albumElement.getAsJsonObject();
            List<JsonObject> albumPhotos = new ArrayList<>();
            for (JsonElement photoElement : album.getAsJsonArray("photos")) {
                JsonObject photo = photoElement.getAsJsonObject();
                Set<String> likedBy = new HashSet<>();
                photo.remove("liked_by").getAsJsonArray().forEach(member -> likedBy.add(member.getAsString()));
                likes.put(photo.get("id").getAsInt(), likedBy);
                photos.put(photo.get("id").getAsInt(), photo);
                albumPhotos.add(photo);
            }
            albums.put(album.get("id").getAsInt(), albumPhotos);
        }
    }

    static void register(ClubApiStub stub) {
        PhotosApi api = new PhotosApi(stub.seed("photos.json", JsonObject.class));
        stub.route("GET", "/clients/([^/]+)/photoalbums/(\\d+)/photos", api::page);
        stub.route("PUT", "/golfers/([^/]+)/photos/(\\d+)/like", api::like);
        stub.fileRoute("/photos/(\\d+)\\.png", api::image);
    }

    /** The signed query that opens a member's images. */
    static String cookies(String memberId) {
        return "member=" + memberId + "&signature=" + Integer.toHexString(("photos:" + memberId).hashCode());
    }

    private Object page(ClubApiStub.Call call) {
        List<JsonObject> album = new ArrayList<>();
        if (call.intGroup(2) == 0) {
            photos.values().stream().filter(p -> likes.get(p.get("id").getAsInt()).contains(call.memberId)).forEach(album::add);
        } else if (albums.containsKey(call.intGroup(2))) {
            album.addAll(albums.get(call.intGroup(2)));
        } else {
            throw new ClubApiStub.Failure(404, "no album " + call.group(2));
        }
        int page = Integer.parseInt(call.query("page", "1"));
        int pageSize = Integer.parseInt(call.query("pageSize", "20"));
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject photo : album.subList(Math.min((page - 1) * pageSize, album.size()), Math.min(page * pageSize, album.size()))) {
            JsonObject item = photo.deepCopy();
            item.remove("color");
            item.addProperty("url", "http://127.0.0.1:" + ClubApiStub.PORT + "/photos/" + photo.get("id").getAsInt() + ".png");
            item.addProperty("liked_by_golfer", likes.get(photo.get("id").getAsInt()).contains(call.memberId));
            shown.add(item);
        }
        return Map.of("cookies", cookies(call.memberId), "photos", shown);
    }

    /** Sets (not toggles) the member's like on a photo. */
    private Object like(ClubApiStub.Call call) {
        Set<String> likedBy = likes.get(call.intGroup(2));
        if (likedBy == null) {
            throw new ClubApiStub.Failure(404, "no photo " + call.group(2));
        }
        if (Boolean.parseBoolean(call.query("liked", "false"))) {
            likedBy.add(call.group(1));
        } else {
            likedBy.remove(call.group(1));
        }
        return null;
    }

    /** The photo as a PNG of one solid colour; 403 without the member's signed query. */
    private Object image(ClubApiStub.Call call) throws Exception {
        JsonObject photo = photos.get(call.intGroup(1));
        if (photo == null) {
            throw new ClubApiStub.Failure(404, "no photo " + call.group(1));
        }
        String member = call.query("member", "");
        if (!cookies(member).equals("member=" + member + "&signature=" + call.query("signature", ""))) {
            throw new ClubApiStub.Failure(403, "unsigned photo link");
        }
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(Integer.parseInt(photo.get("color").getAsString(), 16)));
        graphics.fillRect(0, 0, 320, 240);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
