// Stand-in for Matisse's ImageEngine: the image loader a picker is given. The system picker this
// stand-in hands on to shows its own pictures, so it asks nothing of it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
