package shared

import android.content.pm.ApplicationInfo
import com.kakao.playball.AppApplication

/** Build flags read from the installed app: a release build is one that is not debuggable. */
object BuildFlags {
    @JvmStatic
    fun isRelease(): Boolean =
        AppApplication.AppUtils.getAppContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0
}
