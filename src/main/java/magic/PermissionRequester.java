package magic;

import androidx.fragment.app.Fragment;

/**
 * 申请权限的代理
 */
public interface PermissionRequester {

  /**
   * 申请权限.
   *
   * @param fragment The fragment requesting permissions.
   * @param permissions The requested permissions.
   * @param requestCode The request code.
   * @param permissionsResult Receives the result of the request.
   */
  void requestPermissions( Fragment fragment, String[] permissions, int requestCode, ResultCallback<Boolean> permissionsResult );
}
