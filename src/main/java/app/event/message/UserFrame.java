/*
 * Frame holding an index and an optional User; the one-argument constructor leaves user null until
 * assigned.
 */
package app.event.message;

import app.indexing.IndexedItem;

import com.kakao.playball.domain.model.user.User;

public class UserFrame extends IndexedItem {
    public User user;

    public UserFrame(int index) {
        super(index);
    }

    public UserFrame(int index, User user) {
        this(index);
        this.user = user;
    }


}
