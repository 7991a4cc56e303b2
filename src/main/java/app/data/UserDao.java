package app.data;

import com.priberio.note.model.response.UserResponse;

import f0.k;
import f0.m.d;

/**
 * Persistence for the single stored user record, run as suspending calls.
 */
public interface UserDao {

    Object replaceUser(UserResponse user, d<? super k> cont);

    Object deleteUser(d<? super k> cont);

    Object insertUser(UserResponse user, d<? super k> cont);

    Object getUser(d<? super UserResponse> cont);
}
