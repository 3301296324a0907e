/*
 * Lottery outcome with four states, and ENTRIES lists them in declaration order.
 */
package app.model;

/**
 * 抽選結果
 */
public enum    EntryResult  {

    NoEntry,
    Win,//当選
    Lose,

    Close;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
