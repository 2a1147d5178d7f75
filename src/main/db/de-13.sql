-- Texts of the content for locale "de" (DatabaseOpenHelper opens it as de-13.sqlite). The
-- master database's ids and table names key every row.
PRAGMA user_version = 13;
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- One row per exercise ID (and per pose ImageID of the List table).
CREATE TABLE Details (ID INTEGER PRIMARY KEY, Title TEXT, Description TEXT);
INSERT INTO Details VALUES
    (1, 'Berghaltung', 'Stehe aufrecht mit geschlossenen Füßen und atme langsam.'),
    (2, 'Vorwärtsbeuge', 'Beuge dich aus der Hüfte nach vorne und lass den Kopf hängen.'),
    (3, 'Herabschauender Hund', 'Hebe die Hüften nach oben und hinten zu einem umgedrehten V.'),
    (4, 'Kobra', 'Lege dich auf den Bauch und hebe die Brust mit den Händen an.'),
    (5, 'Kindhaltung', 'Knie dich hin, setz dich auf die Fersen und lege die Stirn ab.'),
    (6, 'Baumhaltung', 'Balanciere auf einem Bein, den anderen Fuß am inneren Oberschenkel.');

-- Shown before a session, by the session's StartID.
CREATE TABLE Intro (ID INTEGER PRIMARY KEY, Title TEXT);
INSERT INTO Intro VALUES
    (1, 'Willkommen! Los geht''s.'),
    (2, 'Willkommen zurück. Weiter geht''s.');

-- Shown after a session, by the session's EndID; Action is Share, Review, Serenity or empty.
CREATE TABLE "End" (ID INTEGER PRIMARY KEY, Action TEXT, Description TEXT, ActionText TEXT);
INSERT INTO "End" VALUES
    (1, '', 'Gut gemacht!', NULL),
    (2, 'Share', 'Super! Teile deinen Fortschritt mit einem Freund.', 'Teilen'),
    (3, 'Review', 'Gefällt dir das Üben? Sag uns deine Meinung.', 'Bewerten');

-- By the master's ChallengesMaster."Table".
CREATE TABLE Challenges (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Subtitle TEXT, Description TEXT);
INSERT INTO Challenges VALUES
    (1, 'Beginner', 'Anfänger', 'Hier beginnen', 'Sanfte Einheiten für die Grundhaltungen.'),
    (2, 'Flexibility', 'Beweglichkeit', 'Weiter dehnen', 'Einheiten für Hüften, Rücken und Beine.'),
    (6, 'Ultimate', 'Ultimativ', 'Das ganze Programm', 'Alle Haltungen in längeren Einheiten.');

-- By the master's DailyMaster."Table".
CREATE TABLE Daily (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Description TEXT);
INSERT INTO Daily VALUES
    (4, 'Morning', 'Morgenyoga', 'Wecke deinen Körper'),
    (5, 'Evening', 'Abendyoga', 'Entspanne vor dem Schlafen');

-- Onboarding: question 3 asks for a practice time, so its answers' FeatureTitle is a time of day.
CREATE TABLE OnboardQuestions (Id INTEGER PRIMARY KEY, Question TEXT);
INSERT INTO OnboardQuestions VALUES
    (1, 'Wie viel Yoga hast du schon gemacht?'),
    (2, 'Was ist dein Hauptziel?'),
    (3, 'Wann möchtest du üben?');

CREATE TABLE OnboardAnswers (Id INTEGER PRIMARY KEY, QuestionId INTEGER, Answer TEXT,
    FeatureTitle TEXT, FeatureDescription TEXT, FirebaseParam TEXT);
INSERT INTO OnboardAnswers VALUES
    (1, 1, 'Ich bin neu beim Yoga', 'Sanfter Start', 'Beginne mit kurzen, einfachen Einheiten.', 'new'),
    (2, 1, 'Ich übe manchmal', 'Einen Schritt weiter', 'Baue auf deinem Wissen auf.', 'some'),
    (3, 2, 'Beweglichkeit', 'Weiter dehnen', 'Einheiten gegen verspannte Muskeln.', 'flexibility'),
    (4, 2, 'Entspannung', 'Abschalten', 'Ruhige Einheiten gegen Stress.', 'relaxation'),
    (5, 3, 'Am Morgen', '8:00', 'Eine Erinnerung jeden Morgen.', 'morning'),
    (6, 3, 'Am Abend', '20:00', 'Eine Erinnerung jeden Abend.', 'evening');

-- Type is a NotificationType name without its leading "_"; STREAK rows are skipped.
CREATE TABLE Notifications (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO Notifications VALUES
    (1, '7DAY', 'Eine Woche geschafft. Weiter so!'),
    (2, '28DAY', 'Vier Wochen Yoga. Zeit für eine Einheit?'),
    (3, 'NEXTDAY', 'Bereit für die fünf Minuten heute?'),
    (4, 'LONG', 'Wir vermissen dich. Fünf Minuten Yoga warten.'),
    (5, 'MORNING', 'Starte den Tag mit Morgenyoga.'),
    (6, 'EVENING', 'Komm zur Ruhe mit Abendyoga.'),
    (7, 'STREAK', 'Halte heute deine Serie!');

-- Type is a CancelReason value.
CREATE TABLE CancelReasons (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO CancelReasons VALUES
    (1, 'Expensive', 'Es ist zu teuer'),
    (2, 'Too_difficult', 'Es ist zu schwer'),
    (3, 'Too_short', 'Die Einheiten sind zu kurz'),
    (4, 'Too_easy', 'Es ist zu leicht'),
    (5, 'Bugs', 'Die App hat Fehler'),
    (6, 'Other', 'Ein anderer Grund');
