package utils;

/** Text art templates; %s is where the typed text goes. */
public class TextArtData {
    /** [0] the fancy tab's arts, [1] the decorative tab's. */
    public static final String[][] textArts = {
            {"╔══ ✦ ══╗\n   %s\n╚══ ✦ ══╝", "┏━━━━━━━┓\n  %s\n┗━━━━━━━┛", "(っ◔◡◔)っ ♥ %s ♥",
                    "▁ ▂ ▄ ▅ %s ▅ ▄ ▂ ▁", "✧･ﾟ: *✧･ﾟ:* %s *:･ﾟ✧*:･ﾟ✧", "【☆】%s【☆】"},
            {"★·.·´¯`·.·★ %s ★·.·´¯`·.·★", "•´¯`•. %s .•´¯`•", "≋≋≋ %s ≋≋≋", "❀ ⊱ %s ⊰ ❀",
                    "░▒▓█ %s █▓▒░", "~*~ %s ~*~"}
    };
}
