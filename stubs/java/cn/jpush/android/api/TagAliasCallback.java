// Stand-in for the JPush alias/tag callback (cn.jpush.android.api.TagAliasCallback); same method
// as the real one (code 0 = success).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
