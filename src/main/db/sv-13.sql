-- Texts of the content for locale "sv" (DatabaseOpenHelper opens it as sv-13.sqlite). The
-- master database's ids and table names key every row.
PRAGMA user_version = 13;
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- One row per exercise ID (and per pose ImageID of the List table).
CREATE TABLE Details (ID INTEGER PRIMARY KEY, Title TEXT, Description TEXT);
INSERT INTO Details VALUES
    (1, 'Bergsställning', 'Stå rak med fötterna ihop och andas lugnt.'),
    (2, 'Framåtböjning', 'Böj dig framåt från höfterna och låt huvudet hänga.'),
    (3, 'Nedåtgående hund', 'Lyft höfterna upp och bakåt till ett upp-och-nervänt V.'),
    (4, 'Kobra', 'Ligg på magen och lyft bröstet med händerna.'),
    (5, 'Barnets ställning', 'Knäböj, sitt på hälarna och vila pannan mot golvet.'),
    (6, 'Trädställning', 'Balansera på ett ben med den andra foten mot insidan av låret.');

-- Shown before a session, by the session's StartID.
CREATE TABLE Intro (ID INTEGER PRIMARY KEY, Title TEXT);
INSERT INTO Intro VALUES
    (1, 'Välkommen! Nu börjar vi.'),
    (2, 'Välkommen tillbaka. Nu fortsätter vi.');

-- Shown after a session, by the session's EndID; Action is Share, Review, Serenity or empty.
CREATE TABLE "End" (ID INTEGER PRIMARY KEY, Action TEXT, Description TEXT, ActionText TEXT);
INSERT INTO "End" VALUES
    (1, '', 'Bra jobbat!', NULL),
    (2, 'Share', 'Snyggt! Dela dina framsteg med en vän.', 'Dela'),
    (3, 'Review', 'Gillar du att träna? Berätta vad du tycker.', 'Recensera');

-- By the master's ChallengesMaster."Table".
CREATE TABLE Challenges (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Subtitle TEXT, Description TEXT);
INSERT INTO Challenges VALUES
    (1, 'Beginner', 'Nybörjare', 'Börja här', 'Mjuka pass för att lära dig grundställningarna.'),
    (2, 'Flexibility', 'Rörlighet', 'Stretcha längre', 'Pass för höfter, rygg och ben.'),
    (6, 'Ultimate', 'Ultimat', 'Hela setet', 'Alla ställningar i längre pass.');

-- By the master's DailyMaster."Table".
CREATE TABLE Daily (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Description TEXT);
INSERT INTO Daily VALUES
    (4, 'Morning', 'Morgonyoga', 'Väck din kropp'),
    (5, 'Evening', 'Kvällsyoga', 'Slappna av före sömnen');

-- Onboarding: question 3 asks for a practice time, so its answers' FeatureTitle is a time of day.
CREATE TABLE OnboardQuestions (Id INTEGER PRIMARY KEY, Question TEXT);
INSERT INTO OnboardQuestions VALUES
    (1, 'Hur mycket yoga har du gjort?'),
    (2, 'Vad är ditt främsta mål?'),
    (3, 'När vill du träna?');

CREATE TABLE OnboardAnswers (Id INTEGER PRIMARY KEY, QuestionId INTEGER, Answer TEXT,
    FeatureTitle TEXT, FeatureDescription TEXT, FirebaseParam TEXT);
INSERT INTO OnboardAnswers VALUES
    (1, 1, 'Jag är ny på yoga', 'Mjuk start', 'Börja med korta, enkla pass.', 'new'),
    (2, 1, 'Jag tränar ibland', 'Ett steg upp', 'Bygg vidare på det du kan.', 'some'),
    (3, 2, 'Rörlighet', 'Stretcha längre', 'Pass som mjukar upp spända muskler.', 'flexibility'),
    (4, 2, 'Avslappning', 'Varva ner', 'Lugna pass mot stress.', 'relaxation'),
    (5, 3, 'På morgonen', '8:00', 'En påminnelse varje morgon.', 'morning'),
    (6, 3, 'På kvällen', '20:00', 'En påminnelse varje kväll.', 'evening');

-- Type is a NotificationType name without its leading "_"; STREAK rows are skipped.
CREATE TABLE Notifications (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO Notifications VALUES
    (1, '7DAY', 'En vecka klar. Fortsätt så!'),
    (2, '28DAY', 'Fyra veckor med yoga. Dags för ett pass?'),
    (3, 'NEXTDAY', 'Redo för dagens fem minuter?'),
    (4, 'LONG', 'Vi saknar dig. Fem minuters yoga väntar.'),
    (5, 'MORNING', 'Börja dagen med morgonyoga.'),
    (6, 'EVENING', 'Varva ner med kvällsyoga.'),
    (7, 'STREAK', 'Håll din svit vid liv i dag!');

-- Type is a CancelReason value.
CREATE TABLE CancelReasons (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO CancelReasons VALUES
    (1, 'Expensive', 'Det är för dyrt'),
    (2, 'Too_difficult', 'Det är för svårt'),
    (3, 'Too_short', 'Passen är för korta'),
    (4, 'Too_easy', 'Det är för lätt'),
    (5, 'Bugs', 'Appen har buggar'),
    (6, 'Other', 'En annan anledning');
