// Stand-in for Luban (top.zibin.luban.CompressionPredicate): written from the app's callers.
package top.zibin.luban;

/** Decides per image path whether it is compressed (true) or passed on as it is (false). */
public interface CompressionPredicate {
    boolean apply(String path);
}
