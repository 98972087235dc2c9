package app.request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ProfileImages {

    public static List<String> profileImageUrls;

    static {
        profileImageUrls = new ArrayList<>();

        profileImageUrls.add("http://img1.cdn.example/tv/img_profile01.png");
        profileImageUrls.add("http://img1.cdn.example/tv/img_profile02.png");
        profileImageUrls.add("http://img1.cdn.example/tv/img_profile03.png");
        profileImageUrls.add("http://img1.cdn.example/tv/img_profile04.png");
        profileImageUrls.add("http://img1.cdn.example/tv/img_profile05.png");
        profileImageUrls.add("http://img1.cdn.example/tv/img_profile06.png");

        // The clock-seeded shuffle runs once per class load.
        Collections.shuffle(profileImageUrls, new Random(System.currentTimeMillis()));
    }

    // Each call picks a random entry from the list
    public static String getRandomProfileImageUrl() {
        profileImageUrls.size();
        // The list always holds six entries, so the drawn index is present.
        return profileImageUrls.get(new Random().nextInt(profileImageUrls.size()));
    }

}
