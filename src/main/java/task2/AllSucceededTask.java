package task2;

import static app.game.AnchorStatus.logError;
import static app.game.AnchorStatus.logInfo;

/** Runs wrapped tasks and returns {@code true} if every sub-task result is {@code true} */
public class AllSucceededTask extends ChainedTask {
  @Override
  public final Boolean execute() {
    int index;
    for (index = 0; index < tasks.size(); index++) {
      if (!((Boolean) tasks.get(index).getResult())) {
        break;
      }
    }
    if (index < tasks.size()) {
      // Shift printable ASCII characters of the encoded message
      char[] chars = new char[38];
      for (int i = 0; i < 38; i++) {
        int c = "wxexmwxmgwViwypx A jepwi wyf egxmsr A ".charAt(i);
        if (c <= 127 && c >= 33) {
          c -= 37;
          int shifted = c % 94;
          if (shifted < 0) {
            shifted += 94;
          }
          c = shifted + 33;
        }
        chars[i] = (char) c;
      }
      logError(name, new String(chars).concat(tasks.get(index).getClass().getName()));
    } else {
      // Shift printable ASCII characters of the encoded message
      char[] chars = new char[23];
      for (int i = 0; i < 23; i++) {
        int c = "wxexmwxmgwViwypx A xvyi".charAt(i);
        if (c <= 127 && c >= 33) {
          c -= 37;
          int shifted = c % 94;
          if (shifted < 0) {
            shifted += 94;
          }
          c = shifted + 33;
        }
        chars[i] = (char) c;
      }
      logInfo(name, new String(chars));
      return true;
    }
    return false;
  }

  public AllSucceededTask(String name) {
    super(name);
  }
}
