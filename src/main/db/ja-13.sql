-- Texts of the content for locale "ja" (DatabaseOpenHelper opens it as ja-13.sqlite). The
-- master database's ids and table names key every row.
PRAGMA user_version = 13;
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- One row per exercise ID (and per pose ImageID of the List table).
CREATE TABLE Details (ID INTEGER PRIMARY KEY, Title TEXT, Description TEXT);
INSERT INTO Details VALUES
    (1, '山のポーズ', '足をそろえてまっすぐ立ち、ゆっくり呼吸します。'),
    (2, '前屈', '股関節から前に倒れ、頭の力を抜きます。'),
    (3, '下向きの犬のポーズ', '腰を上げて後ろに引き、逆V字を作ります。'),
    (4, 'コブラのポーズ', 'うつ伏せになり、手で胸を持ち上げます。'),
    (5, 'チャイルドポーズ', 'ひざまずいてかかとに座り、額を床につけます。'),
    (6, '木のポーズ', '片脚で立ち、もう片方の足を内ももに当てます。');

-- Shown before a session, by the session's StartID.
CREATE TABLE Intro (ID INTEGER PRIMARY KEY, Title TEXT);
INSERT INTO Intro VALUES
    (1, 'ようこそ！始めましょう。'),
    (2, 'おかえりなさい。続けましょう。');

-- Shown after a session, by the session's EndID; Action is Share, Review, Serenity or empty.
CREATE TABLE "End" (ID INTEGER PRIMARY KEY, Action TEXT, Description TEXT, ActionText TEXT);
INSERT INTO "End" VALUES
    (1, '', 'よくできました！', NULL),
    (2, 'Share', 'お疲れさまでした！友だちに進み具合をシェアしましょう。', 'シェア'),
    (3, 'Review', '練習は楽しいですか？ご意見をお聞かせください。', 'レビュー');

-- By the master's ChallengesMaster."Table".
CREATE TABLE Challenges (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Subtitle TEXT, Description TEXT);
INSERT INTO Challenges VALUES
    (1, 'Beginner', '初心者', 'ここから始めよう', '基本のポーズを学ぶやさしいセッション。'),
    (2, 'Flexibility', '柔軟性', 'もっと伸ばそう', '腰、背中、脚をほぐすセッション。'),
    (6, 'Ultimate', 'アルティメット', 'フルセット', 'すべてのポーズを長めのセッションで。');

-- By the master's DailyMaster."Table".
CREATE TABLE Daily (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Description TEXT);
INSERT INTO Daily VALUES
    (4, 'Morning', '朝ヨガ', '体を目覚めさせましょう'),
    (5, 'Evening', '夜ヨガ', '眠る前にリラックス');

-- Onboarding: question 3 asks for a practice time, so its answers' FeatureTitle is a time of day.
CREATE TABLE OnboardQuestions (Id INTEGER PRIMARY KEY, Question TEXT);
INSERT INTO OnboardQuestions VALUES
    (1, 'ヨガの経験はどのくらいですか？'),
    (2, 'いちばんの目標は何ですか？'),
    (3, 'いつ練習したいですか？');

CREATE TABLE OnboardAnswers (Id INTEGER PRIMARY KEY, QuestionId INTEGER, Answer TEXT,
    FeatureTitle TEXT, FeatureDescription TEXT, FirebaseParam TEXT);
INSERT INTO OnboardAnswers VALUES
    (1, 1, 'ヨガは初めてです', 'やさしいスタート', '短くて簡単なセッションから始めましょう。', 'new'),
    (2, 1, 'ときどき練習します', 'ステップアップ', '今の力をさらに伸ばしましょう。', 'some'),
    (3, 2, '柔軟性', 'もっと伸ばそう', 'こわばった筋肉をほぐすセッション。', 'flexibility'),
    (4, 2, 'リラックス', 'くつろぐ', 'ストレスを解く穏やかなセッション。', 'relaxation'),
    (5, 3, '朝', '8:00', '毎朝のリマインダー。', 'morning'),
    (6, 3, '夜', '20:00', '毎晩のリマインダー。', 'evening');

-- Type is a NotificationType name without its leading "_"; STREAK rows are skipped.
CREATE TABLE Notifications (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO Notifications VALUES
    (1, '7DAY', '1週間達成。その調子！'),
    (2, '28DAY', 'ヨガを4週間続けました。セッションの時間です。'),
    (3, 'NEXTDAY', '今日の5分の準備はできましたか？'),
    (4, 'LONG', 'お待ちしています。5分のヨガを始めましょう。'),
    (5, 'MORNING', '朝ヨガで一日を始めましょう。'),
    (6, 'EVENING', '夜ヨガでゆったりしましょう。'),
    (7, 'STREAK', '今日も連続記録を続けましょう！');

-- Type is a CancelReason value.
CREATE TABLE CancelReasons (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO CancelReasons VALUES
    (1, 'Expensive', '値段が高すぎる'),
    (2, 'Too_difficult', '難しすぎる'),
    (3, 'Too_short', 'セッションが短すぎる'),
    (4, 'Too_easy', '簡単すぎる'),
    (5, 'Bugs', 'アプリに不具合がある'),
    (6, 'Other', 'その他の理由');
