/*
 * Declares injection of dependencies into a UserInfoCheckService instance.
 */
package app.service;

import com.kakao.playball.service.UserInfoCheckService;

public interface ServiceInjector {

  void inject(UserInfoCheckService userInfoCheckService);
}
