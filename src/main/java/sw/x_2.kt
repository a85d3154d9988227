package sw

import aw.g0_2
import aw.k_2

@g0_2
public interface x_2<out R> : k_2<R>, tw.l_2<R>
