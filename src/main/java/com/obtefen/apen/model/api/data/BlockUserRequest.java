/*
 * Gson request body carrying one block flag, which is false until setBlock is called.
 */
package com.obtefen.apen.model.api.data;

public class BlockUserRequest {
    // For Gson
    private boolean block;

    public boolean getBlock() {
        return block;
    }

    public void setBlock(boolean _block) {
        this.block = _block;
    }
}
