CREATE TABLE IF NOT EXISTS dict_tb (
    fd_id INTEGER PRIMARY KEY AUTOINCREMENT,
    word TEXT,
    phonetic TEXT,
    en_explain TEXT,
    ch_explain TEXT,
    position TEXT,
    collins INTEGER,
    oxford INTEGER,
    tag TEXT,
    bnc INTEGER,
    frq INTEGER,
    exchange TEXT,
    length INTEGER
);
