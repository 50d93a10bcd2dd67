/*
 * Fetches the current user's profile from UserApi and copies selected fields of the response into
 * the user cached by UserRepository. It then saves that session and runs ProfileViewUpdater on the
 * main dispatcher to redraw the MeFragment. invokeSuspend is a state machine keyed on label: 0
 * sends the request, 1 resumes with the response, and 2 resumes after the UI task and simply ends.
 * Exceptions in the request, the response handling and the resumes are printed and end the
 * coroutine with Unit rather than propagating.
 */
package app.profile;

import app.api3.UserApi;
import app.fragment.ActivityChecker.PrefsStore;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.user.UserRepository;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public final class UserInfoRefresher extends quN.g2 implements qFu.pw_2 {
    /**
     * Resume point of the state machine; it is set before each suspending call so that the next
     * invokeSuspend continues after that call.
     */
    public int label;
    public final MeFragment target;

    public UserInfoRefresher(MeFragment meFragment, kotlin.coroutines.Continuation<? super UserInfoRefresher> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        target = meFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UserInfoRefresher(target, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserInfoRefresher) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    try {
                        qp5.mi.u(obj);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    return kotlin.Unit.INSTANCE;
                }
                // Any label other than 0, 1 or 2 means invokeSuspend was reached in a state this
                // machine does not have.
                throw new IllegalStateException(decodeText("gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri"));
            }
            try {
                qp5.mi.u(obj);
            } catch (Exception exception2) {
                exception2.printStackTrace();
                return kotlin.Unit.INSTANCE;
            }
        } else {
            qp5.mi.u(obj);
            try {
                UserApi api = GsonFactory.getInstance(UserApi.class, true, true);
                String decodeString = decodeText("xshe}cwtigmi0wtigmi0gewl0mrgsqicpizip0gewlcpizip0mrcviep0rmgoreqi0reqihcwxexyw0hmwtpe}cgsmrw0fierw0kqemp0kyiwx0mhirxmx}cx}ti0wmpzivcfierw0erglsvcx}ti");
                // Set before calling getUserInfo so that, if the call suspends, the resume enters
                // the label 1 branch and goes on to the response handling below.
                label = 1;
                obj = api.getUserInfo(decodeString, this);
                if (obj == suspended) {
                    return suspended;
                }
            } catch (Exception exception3) {
                exception3.printStackTrace();
                return kotlin.Unit.INSTANCE;
            }
        }
        try {
            ApiResponse response = (ApiResponse) obj;
            UserInfo user = (UserInfo) response.getData();
            if (response.isSuccess()) {
                // Fields are copied into the cached user rather than replacing it, so values the
                // response does not cover keep their cached values.
                UserInfo UserInfo2 = UserRepository.getUserInfo2();
                if (UserInfo2 != null) {
                    UserInfo2.setTotalSpecie(user.getTotalSpecie());
                    UserInfo2.setTodaySpecie(user.getTodaySpecie());
                    UserInfo2.setIncomeLevel(user.getIncomeLevel());
                    UserInfo2.setVideoCallPrice(user.getVideoCallPrice());
                    UserInfo2.setDisplayVideoCallPrice(user.getDisplayVideoCallPrice());
                    UserInfo2.setCashLevel(user.getCashLevel());
                    UserInfo2.setInReal(user.getInReal());
                    UserInfo2.setNickName(user.getNickName());
                    UserInfo2.setNamedStatus(user.getNamedStatus());
                    UserInfo2.setWithdrawLimit(user.getWithdrawLimit());
                    UserInfo2.setSpecieLevel(user.getSpecieLevel());
                    UserInfo2.setBeans(user.getBeans());
                    UserInfo2.setGmail(user.getGmail());
                    UserInfo2.setIdentityType(user.getIdentityType());
                    UserInfo2.setSilverBeans(user.getSilverBeans());
                    UserInfo2.setAnchorType(user.getAnchorType());
                    UserInfo2.setUnionType(user.getUnionType());
                    UserInfo2.setHasMonthlyCard(user.getHasMonthlyCard());
                }
                Boolean freeChat = user.getCanFreeChat();
                // A null flag leaves the stored preference unchanged.
                if (freeChat != null) {
                    PrefsStore.put(freeChat, decodeText("gercjviicglex"));
                }
                if (UserInfo2 != null) {
                    UserRepository.saveSession(UserInfo2);
                }
                // Assigned even when no cached user exists; the fragment's userInfo then becomes
                // null, and ProfileViewUpdater sets a null name and skips the level icon.
                target.userInfo = UserInfo2;
                kotlinx.coroutines.MainCoroutineDispatcher dispatcher = qRN.jP.u;
                ProfileViewUpdater uiTask = new ProfileViewUpdater(target, user, null);
                // Set before handing the UI task to qOz.gK.eI so that a suspended run resumes in
                // the label 2 branch, which only ends the coroutine.
                label = 2;
                if (qOz.gK.eI(dispatcher, uiTask, this) == suspended) {
                    return suspended;
                }
            }
        } catch (Exception exception4) {
            exception4.printStackTrace();
        }
        // A response that is not successful reaches here with no cache, preference or view change.
        return kotlin.Unit.INSTANCE;
    }

    // Shifts every printable ASCII character back by 37 places within the 94 characters starting at '!'.
    private static String decodeText(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                // Characters outside 33..127, such as the space at 32, pass through unchanged; for
                // code 35 the step gives -2, the modulo keeps -2, adding 94 gives 92 and the
                // result is 125.
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }
}
