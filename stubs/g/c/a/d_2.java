// Stand-in for XXPermissions' callback: granted permissions go to a(), denied ones to b().
package g.c.a;

import java.util.List;

public interface d_2 {

    void a(List<String> granted, boolean all);
    void b(List<String> denied, boolean never);
}
