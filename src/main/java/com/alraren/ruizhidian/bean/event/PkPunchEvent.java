/*
 * Identifies which pk card to update after a punch, by goods id, together with an int punchModel.
 * The constructor sets both, and each can be changed later through its setter.
 */
package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName PkPunchEvent
 * Description:pk打卡结束后更新对应pk的卡片
 */
public class PkPunchEvent {
    private long goodsId;
    private int punchModel;

    public PkPunchEvent(long goodsId, int punchModel) {
        this.goodsId = goodsId;
        this.punchModel = punchModel;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public int getPunchModel() {
        return punchModel;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setPunchModel(int punchModel) {
        this.punchModel = punchModel;
    }
}
