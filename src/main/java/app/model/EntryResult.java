package app.model;

/**
 * 抽選結果
 */
public enum    EntryResult  {

    NoEntry,
    Win,//当選
    Lose,

    /**
     * ENTRIES below depends on declaration order, so reordering changes it.
     */
    Close;

    private static final za.a_2 ENTRIES = za.b_2.a(values());
    }
